/*
 * Detail record for a meal package: the banner images, the product data and a share image, exposed
 * through getters only.
 */
package com.alvatix.tangsw.second.bean.json;

import java.util.List;

/**
 * 套餐详情
 */
public class MealDetailJSON {

    private List<ProductImageJSON> ImageList;

    private ProductJSON Detail;

    private String ShareImage;


    public List<ProductImageJSON> getImageList() {
        return ImageList;
    }

    public ProductJSON getDetail() {
        return Detail;
    }

    public String getShareImage() {
        return ShareImage;
    }
}
