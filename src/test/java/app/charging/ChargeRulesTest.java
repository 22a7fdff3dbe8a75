package app.charging;

import static org.junit.Assert.assertEquals;

import com.telbezo.cdhorcts.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import charging.DistanceComparator;
import kotlin.Unit;
import org.brilaria.template.chargingmaps.bean.ChargeBean;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChargeRulesTest {

    private static ChargeBean bean(String company, String price, int quantity, int distance) {
        ChargeBean bean = new ChargeBean();
        bean.company = company;
        bean.electricizePrice = price;
        bean.quantity = quantity;
        bean.distance = distance;
        return bean;
    }

    private static List<String> companies(List<ChargeBean> beans) {
        List<String> names = new ArrayList<>();
        for (ChargeBean bean : beans) {
            names.add(bean.getCompany());
        }
        return names;
    }

    @Test
    public void priceIsTheLowerBoundOfTheChargeRangeElseZero() {
        ChargeTextParser parser = ChargeTextParser.INSTANCE;
        assertEquals(1.2, parser.parseElectricizePrice("充电费：1.20~1.50元/度|服务费：0.80元/度"), 1e-9);
        assertEquals(1.2, parser.parseElectricizePrice("充电费：1.20~1.50元/度"), 1e-9);
        assertEquals(0.0, parser.parseElectricizePrice("充电费：1.00元/度|服务费：0.80元/度"), 1e-9);
        assertEquals(0.0, parser.parseElectricizePrice("免费"), 1e-9);
        assertEquals(0.0, parser.parseElectricizePrice(null), 1e-9);
    }

    @Test
    public void chargeFeeIsReadBeforeTheServiceFee() {
        String text = "充电费：1.20~1.50元/度|服务费：0.80元/度";
        assertEquals("1.20~1.50元/度", ChargeTextParser.INSTANCE.parseChargeInfo(text));
        assertEquals("1.20~1.50元/度", ChargeTextParser.INSTANCE.extractChargeText(text));
    }

    @Test
    public void priceOrderPutsCheapestFirstAndZeroOrUnpricedLast() {
        List<ChargeBean> beans = new ArrayList<>(Arrays.asList(
                bean("free", "免费", 1, 0),
                bean("single", "充电费：1.00元/度|服务费：0.80元/度", 1, 0),
                bean("dear", "充电费：1.60~1.80元/度|服务费：0.40元/度", 1, 0),
                bean("cheap", "充电费：0.90~1.30元/度|服务费：0.60元/度", 1, 0),
                bean("same", "充电费：0.90~1.00元/度|服务费：0.60元/度", 1, 0)));
        assertEquals(0, new ChargeComparator().compare(beans.get(3), beans.get(4)));
        beans.sort(new ChargeComparator());
        assertEquals(List.of("cheap", "same", "dear", "single", "free"),
                companies(ChargeSorter.INSTANCE.prioritizeByPrice(beans)));
    }

    @Test
    public void countAndDistanceOrders() {
        List<ChargeBean> beans = new ArrayList<>(Arrays.asList(
                bean("a", null, 2, 900), bean("b", null, 30, 50), bean("c", null, 8, 400)));
        assertEquals(List.of("b", "c", "a"), companies(ChargeSorter.INSTANCE.sortByQuantity(beans)));
        beans.sort(new DistanceComparator());
        assertEquals(List.of("b", "c", "a"), companies(beans));
        assertEquals(0, ChargeSorter.INSTANCE.sortByQuantity(null).size());
    }

    @Test
    public void searchesGoToTheServerSettingAndSavedAnswersServeAgain() throws Exception {
        String server = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        String url = RequestRegistry.buildCityUrl("https://feedback-api.example/charger/search", "杭州");
        assertEquals(server + "charger/search?city=杭州", url);

        JsonCache.INSTANCE.save(url, "[{\"company\":\"saved\"}]");
        List<JSONArray> answers = new ArrayList<>();
        JsonCache.INSTANCE.search("https://service.example/charger/search", "杭州", json -> {
            answers.add(json);
            return Unit.INSTANCE;
        });
        assertEquals("saved", answers.get(0).getJSONObject(0).getString("company"));
    }
}
