// Stand-in for the UC pay SDK's listener (cn.uc.paysdk), which is not in this repo or any registry.
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {
    void onSuccessful(int status, Response response);

    void onErrorResponse(SDKError error);
}
