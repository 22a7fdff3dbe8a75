package app.splash;

/** Takes over the splash's last step (instead of opening the main screen) where a subclass hands one. */
public interface SplashPresenter {

    void present(boolean isFirstTime);
}
