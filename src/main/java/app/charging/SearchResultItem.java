package app.charging;

/**
 * One row of SearchResultAdapter: a name, its English name and a description.
 */
public class SearchResultItem {
    public String carType;
    public String carTypeEn;
    public String carDes;

    public String getCarType() {
        return carType;
    }

    public String getCarTypeEn() {
        return carTypeEn;
    }

    public String getCarDes() {
        return carDes;
    }
}
