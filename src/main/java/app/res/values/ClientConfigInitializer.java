package app.res.values;

import com.telbezo.cdhorcts.R;

/**
 * Views of the colour picker and the star sign page.
 */
public final class ClientConfigInitializer {
    public static final int btn_confirm = R.id.btn_confirm;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_first_option = R.id.iv_first_option;
    public static final int iv_second_option = R.id.iv_second_option;
    public static final int rl_root = R.id.rl_root;
    public static final int rv_color = R.id.rv_color;
    public static final int tv_date = R.id.tv_date;
    public static final int tv_star_content = R.id.tv_star_content;
    public static final int tv_title = R.id.tv_title;
}
