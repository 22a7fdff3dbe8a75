package defaults;

import androidx.fragment.app.Fragment;

import app.home.TabBar;
import app.reward.PageFactory;
import app.sdk.common.task.ColorIds;
import app.sdk.common.task.DrawableIds;
import app.sdk.common.task.StyleIds;
import app.ui.tabs2.TabSource;

/** The tabs a tab screen shows when it is given none: the four reward-mode pages of PageFactory. */
public final class DefaultTabSource implements TabSource {

    @Override
    public TabBar.TabItem[] getTabs() {
        return new TabBar.TabItem[]{
                new TabBar.TabItem(DrawableIds.tab1Unselected, DrawableIds.tab1Selected, ColorIds.unselectedColor, ColorIds.selectedColor, StyleIds.tabLabel1),
                new TabBar.TabItem(DrawableIds.tab2Unselected, DrawableIds.tab2Selected, ColorIds.unselectedColor, ColorIds.selectedColor, StyleIds.tabLabel2),
                new TabBar.TabItem(DrawableIds.tab3Icon, DrawableIds.tab3Icon, ColorIds.unselectedColor, ColorIds.selectedColor, StyleIds.tabLabel3),
                new TabBar.TabItem(DrawableIds.tab4Unselected, DrawableIds.tab4Selected, ColorIds.unselectedColor, ColorIds.selectedColor, StyleIds.tabLabel4)
        };
    }

    @Override
    public Fragment getItem(int index) {
        return PageFactory.INSTANCE.invoke(index);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public void bindPager(TabBar pager) {
        bindPagerAt(pager, 0);
    }

    @Override
    public void bindPagerAt(TabBar pager, int index) {
        if (pager != null) {
            pager.setCurrentItem(index);
        }
    }
}
