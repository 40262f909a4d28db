/*
 * Empty Serializable class; it has no fields and so carries no data.
 */
package com.alvatix.tangsw.bean;

import java.io.Serializable;

public class JifengBean implements Serializable {
}
