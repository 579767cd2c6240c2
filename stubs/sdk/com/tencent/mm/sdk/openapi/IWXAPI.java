// Stand-in for the WeChat Open SDK's API handle (the SDK is not served here): only the member the app calls.
package com.tencent.mm.sdk.openapi;

/** The WeChat API: tells whether the WeChat app is on the phone. */
public interface IWXAPI {
    boolean isWXAppInstalled();
}
