package com.alvatix.tangsw.second.bean.rec;

import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.second.bean.json.UserInfoJSON;

/**
 * @Type: UserInfoRec
 */
public class UserInfoRec extends BaseRec<UserInfoJSON> {
}
