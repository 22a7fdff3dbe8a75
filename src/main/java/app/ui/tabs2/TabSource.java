package app.ui.tabs2;

import androidx.fragment.app.Fragment;

import app.home.TabBar;

public interface TabSource {
    TabBar.TabItem[] getTabs();
    Fragment getItem(int index);
    int getCount();
    void bindPager(TabBar pager);
    void bindPagerAt(TabBar pager, int index);
}
