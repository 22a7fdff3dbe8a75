/* Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core, not served, native): the answer callback. */
package cn.shuzilm.core;

public interface Listener {
    void handler(String result);
}
