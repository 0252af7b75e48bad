// Stand-in for the UC game SDK's lifecycle events (cn.uc.gamesdk.sa), which is not in this repo or any registry.
package cn.uc.gamesdk.sa.iface.open;

public enum ActivityLifeCycle {
    LIFE_ON_CREATE, LIFE_ON_RESUME, LIFE_ON_PAUSE, LIFE_ON_STOP, LIFE_ON_DESTROY
}
