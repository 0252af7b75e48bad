// Stand-in for the UC game SDK's callback type (cn.uc.gamesdk.sa), which is not in this repo or any registry.
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {
    void callback(int statusCode, T data);
}
