// Stand-in for the app's backend: request access, reply envelopes and errors shared by the handlers.
package com.alvatix.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Api {
    private Api() {
    }

    /** One endpoint: gets the request, returns the whole reply envelope. */
    interface Handler {
        Map<String, Object> handle(Req q);
    }

    /** A refused call: its status and the message the app shows. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    /** The form fields (and uploaded files) of one call, with the store they act on. */
    static final class Req {
        final Store s;
        final Map<String, String> p;
        final Map<String, byte[]> files;
        final Map<String, String> fileNames;

        Req(Store s, Map<String, String> p, Map<String, byte[]> files, Map<String, String> fileNames) {
            this.s = s;
            this.p = p;
            this.files = files;
            this.fileNames = fileNames;
        }

        String str(String k) {
            String v = p.get(k);
            return v == null || "null".equals(v) ? "" : v.trim();
        }

        /** A field that must not be empty: -98 otherwise. */
        String need(String k) {
            String v = str(k);
            if (v.isEmpty()) {
                throw new Fail(-98, "必填信息不为空");
            }
            return v;
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(str(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double dbl(String k, double def) {
            try {
                return Double.parseDouble(str(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user the call names with userid: -97 when missing or unknown. */
        Model.User user() {
            Model.User u = s.user(str("userid"));
            if (u == null) {
                throw new Fail(-97, "请先登录");
            }
            return u;
        }

        /** The user when userid names one, else null (public lists). */
        Model.User optUser() {
            return s.user(str("userid"));
        }

        int page() {
            int pg = num("page", num("pageNo", 1));
            return pg < 1 ? 1 : pg;
        }

        int size() {
            int sz = num("pageSize", 10);
            return sz < 1 ? 10 : sz;
        }

        boolean hasPos() {
            return !str("latitude").isEmpty() && !str("longitude").isEmpty();
        }
    }

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return m;
    }

    /** Old-style success: {"status":0,"result":r}. */
    static Map<String, Object> ok(Object r) {
        return o("status", 0, "result", r);
    }

    /** Old-style page of a list: the request's page (10 a page unless pageSize), hasNext, totalcount. */
    static Map<String, Object> page(Req q, List<?> all) {
        int size = q.size();
        int from = Math.min((q.page() - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        return o("status", 0, "result", new ArrayList<>(all.subList(from, to)), "hasNext", to < all.size() ? 1 : 0,
                "totalcount", all.size());
    }

    /** New-style (second/) success: {"status":0,"result":r,"totalcount":n}. */
    static Map<String, Object> rec(Object r, int total) {
        return o("status", 0, "result", r, "totalcount", total);
    }

    /** New-style page: pageNo/pageSize of the list, totalcount = all matching rows. */
    static Map<String, Object> recPage(Req q, List<?> all) {
        Map<String, Object> m = page(q, all);
        m.remove("hasNext");
        return m;
    }
}
