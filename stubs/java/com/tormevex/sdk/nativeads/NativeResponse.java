// Stand-in for the Tata ad SDK (com.tormevex.sdk.nativeads): one served ad. No ad is ever served.
package com.tormevex.sdk.nativeads;

public class NativeResponse {
    private String creativeId;

    public String getCreativeId() {
        return creativeId;
    }
}
