/*
 * Part of the stand-in server (see StandInServer): the station search (GET .../charger/search?city=X).
 * Keeps a small table of charging stations in a few cities; answers {code: 0, data: [stations]} with the
 * stations of city X and those whose company or address contains X (a keyword).
 */
package standin.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StationRoutes implements StandInServer.Route {

    // city, company, address, lat, lng, quantity, electricizePrice, parks
    private static final Object[][] STATIONS = {
            {"北京", "国家电网东城充电站", "北京市东城区东长安街1号", 39.9087, 116.4075, 12, "充电费：1.20~1.50元/度|服务费：0.80元/度", "20,5"},
            {"北京", "特来电朝阳公园站", "北京市朝阳区朝阳公园南路1号", 39.9345, 116.4786, 30, "充电费：0.90~1.30元/度|服务费：0.60元/度", "50,10"},
            {"北京", "星星充电海淀站", "北京市海淀区中关村大街27号", 39.9834, 116.3160, 8, "充电费：1.60~1.80元/度|服务费：0.40元/度", "10,2"},
            {"北京", "小区共享充电桩", "北京市西城区西直门内大街", 39.9410, 116.3552, 2, "免费", ""},
            {"上海", "国家电网浦东充电站", "上海市浦东新区世纪大道100号", 31.2355, 121.5055, 20, "充电费：1.10~1.40元/度|服务费：0.70元/度", "30,6"},
            {"上海", "特来电徐汇站", "上海市徐汇区漕溪北路88号", 31.1950, 121.4370, 16, "充电费：1.00元/度|服务费：0.80元/度", "15,3"},
            {"广州", "南方电网天河充电站", "广州市天河区天河路385号", 23.1322, 113.3260, 24, "充电费：0.80~1.20元/度|服务费：0.50元/度", "40,8"},
    };

    @Override
    public boolean handle(Exchange exchange) throws IOException {
        if (!exchange.path().endsWith("/charger/search")) {
            return false;
        }
        String query = exchange.params().getOrDefault("city", "").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object[] row : STATIONS) {
            if (!query.isEmpty() && (row[0].equals(query) || ((String) row[1]).contains(query)
                    || ((String) row[2]).contains(query))) {
                Map<String, Object> station = new LinkedHashMap<>();
                station.put("company", row[1]);
                station.put("address", row[2]);
                station.put("lat", row[3]);
                station.put("lng", row[4]);
                station.put("quantity", row[5]);
                station.put("electricizePrice", row[6]);
                station.put("parks", row[7]);
                found.add(station);
            }
        }
        exchange.sendResult(0, "ok", found);
        return true;
    }
}
