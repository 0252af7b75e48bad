// Stand-in for the UC pay SDK's error (cn.uc.paysdk), which is not in this repo or any registry.
package cn.uc.paysdk.face.commons;

public class SDKError {
    private final String message;

    public SDKError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
