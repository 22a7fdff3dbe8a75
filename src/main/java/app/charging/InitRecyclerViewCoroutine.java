/*
 * Builds a coroutine body that fills the activity's car type adapter from a JSON literal and then
 * attaches that adapter to the activity's recycler view. Each run reads and writes the activity's
 * `adapter` and `recyclerView` fields. `invoke` creates a fresh instance through `create` and runs
 * `invokeSuspend` straight away. The body has no suspension points, so it runs to the end in one
 * call.
 */
package app.charging;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.brilaria.template.chargingmaps.ui.NewEnergyCarTypesActivity;

/* Parses the bundled car type list and attaches the activity's adapter to its recycler view. */
@DebugMetadata(c = "org.brilaria.template.chargingmaps.ui.NewEnergyCarTypesActivity$initRecyclerView$1", f = "NewEnergyCarTypesActivity.kt", l = {}, m = "invokeSuspend")
public final class InitRecyclerViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Source of shared state; the body only touches `adapter` and `recyclerView` through this
    // reference.
    public final NewEnergyCarTypesActivity activity;

    public InitRecyclerViewCoroutine(NewEnergyCarTypesActivity newEnergyCarTypesActivity, Continuation<? super InitRecyclerViewCoroutine> $completion) {
        // Arity 2 matches the two arguments of `Function2.invoke`.
        super(2, (Continuation) $completion);
        this.activity = newEnergyCarTypesActivity;
    }

    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> continuation) {
        // The first argument is ignored; only the activity and the completion continuation carry
        // over to the new instance.
        return (Continuation) new InitRecyclerViewCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each call runs on its own new instance, so no state from earlier runs is reused.
        return ((InitRecyclerViewCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        SearchResultAdapter searchResultAdapter;
        // The returned marker is discarded because nothing here suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resumed result carries a failure, it is rethrown here before any parsing.
        ResultKt.throwOnFailure($result);
        // Gson maps the top-level `list` array of eight objects, each with `carType`, `carTypeEn`
        // and `carDes`, onto `NewCarTypes`.
        NewCarTypes newCarTypes = (NewCarTypes) new Gson().fromJson("{\n  \"list\": [\n    {\n      \"carType\": \"纯电动汽车\",\n      \"carTypeEn\": \"Battery Electric Vehicles，BEV\",\n      \"carDes\": \"是一种采用单一蓄电池作为储能动力源的汽车，它利用蓄电池作为储能动力源，通过电池向电动机提供电能，驱动电动机运转，从而推动汽车行驶。纯电动汽车的可充电电池主要有铅酸电池、镍镉电池、镍氢电池和锂离子电池等，这些电池可以提供纯电动汽车动力。同时，纯电动汽车也通过电池来储存电能，驱动电机运转，让车辆正常行驶。 \"\n    },\n    {\n      \"carType\": \"混合动力汽车\",\n      \"carTypeEn\": \"Hybrid Electric Vehicle，HEV\",\n      \"carDes\": \"它的主要驱动系统由至少两个能同时运转的单个驱动系统组合 而成的汽车，混合动力汽车的行驶功率主要取决于混合动力汽车的车辆行驶状态：一种是由单个驱动系统单独提供；第二种是通过多个驱动系统共同提供。\"\n    },\n    {\n      \"carType\": \"燃料电池电动汽车\",\n      \"carTypeEn\": \"Fuel Cell Electric Vehicle，FCEV\",\n      \"carDes\": \"在催化剂的作用下，燃料电池电动车用氢气、甲醇、天然气、 汽油等作为反应物与空气中的氧在电池中燃烧，进而电能为汽车提供动力源。本质上来说，燃料电池电动车也属于电动汽车之一，在很多性能和设计方面和电动汽车都有很多相似之处，将其分为两类是由于燃料电池电动车是将氢、甲醇、 天然气、汽油等通过化学反应能转化成电能，而纯电动车是靠充电补充电能。\"\n    },\n    {\n      \"carType\": \"氢发动机汽车\",\n      \"carTypeEn\": \"Hydrogen Powered Vehicle，简称 HPV\",\n      \"carDes\": \"主要是以氢动力燃料电池为燃料，氢动力车是新能源汽车中最环境友好型的汽车，可以实现零污、零排放。然而，氢动力车生产成本过多，氢动力车的成本比传统燃油汽车的成本多出 20%，并且氢动力汽车的电池成本很高，在实际生产中受到储存及运输条件的限制，很难实际应用。\"\n    },\n    {\n      \"carType\": \"增程式电动汽车\",\n      \"carTypeEn\": \"Extended Range Electric Vehicle\",\n      \"carDes\": \"与电动汽车相似，通过电池向电机提供动能，驱动电机运转，从而推动车辆行驶。然而，增程式电动车在车身 中配有一个汽油或柴油发动机，在增程式电动车电池电量过低的情况下，驾驶员可以利用这个发动机为增程式电动车进 行电量补充。\"\n    },\n    {\n      \"carType\": \"气动汽车\",\n      \"carTypeEn\": \"Airpowerd vehiele一APV\",\n      \"carDes\": \"利用高压压缩空气为动力源 , 将压缩空气存储 的压力能转化为其他形式的机械能，从而驱动汽车运行。从理论上来说，液态空气和液氮等吸热膨胀作功为动力的其他气体动力汽车，也应属于气动汽车的范畴。\"\n    },\n    {\n      \"carType\": \"飞轮储能汽车\",\n      \"carTypeEn\": \"Flywheel energy storage vehicle\",\n      \"carDes\": \"车辆减速滑行或制动减速过程中车辆的部分动能或者重力势能转化成其他形式的能量存储到高速飞轮之中以备车辆驱动使用的过程。飞轮使用磁悬浮方式，在70000r/min的高速下旋转。在混合动力汽车上作为辅助，优点是可提高能源使用效率、重量轻储能高、能量进出反应快、维护少寿命长，缺点是成本高、机动车转向会受飞轮陀螺效应的影响。 \"\n    },\n    {\n      \"carType\": \"超级电容汽车\",\n      \"carTypeEn\": \"Super capacitor vehicle\",\n      \"carDes\": \"超级电容器是利用双电层原理的电容器。在超级电容器的两极板上电荷产生的电场作用下，在电解液与电极间的界面上形成相反的电荷，以平衡电解液的内电场，这种正电荷与负电荷在两个不同相之间的接触面上，以正负电荷之间极短间隙排列在相反的位置上，这个电荷分布层叫做双电层，因此电容量非常大。（2010上海世博会园区世博专线已使用此车）　超级电容与蓄电池组成的混合电源完全可以满足车辆行驶时的能 量需求，并且可以缓冲瞬时大功率对储能系统的冲击，延长蓄电池的使用寿命。并且，超级电容可以瞬时大电流充电，能够更高效的回馈能量。\"\n    }\n  ]\n}", NewCarTypes.class);
        searchResultAdapter = this.activity.adapter;
        // With no adapter the parsed data is dropped and the null checks below are skipped.
        if (searchResultAdapter != null) {
            if (newCarTypes == null) {
                // A null parse result raises a NullPointerException here.
                throw null;
            }
            // Throws if the parsed object has no `list` field.
            Intrinsics.checkNotNullParameter(newCarTypes.list, "list");
            // Copies into a new ArrayList, so later changes to the parsed list don't reach the
            // adapter.
            searchResultAdapter.items = new java.util.ArrayList<>(newCarTypes.list);
        }
        // The items are set before this point, so the adapter already holds its data when
        // attached.
        RecyclerView recyclerView = this.activity.recyclerView;
        if (recyclerView != null) {
            // The RecyclerView sets up its layout from the current items after it gets the
            // adapter.
            recyclerView.setAdapter(this.activity.adapter);
        }
        return Unit.INSTANCE;
    }
}
