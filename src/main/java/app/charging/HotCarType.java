package app.charging;

/**
 * One entry of the hot-car ranking: brand and model.
 */
public final class HotCarType {
    public String carName;
    public String carType;

    public String getCarName() {
        return carName;
    }

    public String getCarType() {
        return carType;
    }
}
