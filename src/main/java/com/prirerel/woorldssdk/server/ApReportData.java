/*
 * Plain fields holding one access point's bssid and a list of url, body and response-code records.
 */
package com.prirerel.woorldssdk.server;

import java.util.List;

public class ApReportData {

    /**
     * Not static, so creating an instance needs an enclosing ApReportData.
     */
    public class CaptiveData {
        public String bssid;
        public List<CaptiveInfo> captive_data;
    }
    public CaptiveData data;

    public static class CaptiveInfo {
        public String url;
        public String body;
        public String response_code;
    }
}
