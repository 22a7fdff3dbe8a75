package startup;

import java.util.Observable;

/** The splash's steps for whoever observes them: 0 = privacy agreed, 1 = the mode is known. */
public final class SplashEvents extends Observable {

    public static final SplashEvents instance = new SplashEvents();

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
