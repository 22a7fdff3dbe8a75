/*
 * Abstract base for Listener callbacks; the anonymous subclass in ShuMInitThread implements
 * handler(String).
 */
package app.brirelor.impl;

import cn.shuzilm.core.Listener;

public abstract class ShuMListener implements Listener {

}
