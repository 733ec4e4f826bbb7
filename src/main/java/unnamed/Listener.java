/*
 * Both buttons are repainted on every click with a rounded background of radius 30, the bar colour
 * on the chosen one and colour 0, transparent, on the other; then the fragment renders the chosen
 * side's team.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ixviren.tv.app.R;

/** The line-up's side buttons: kind 0 shows the home team, kind 1 the away team, marking the chosen button. */
public final class Listener implements View.OnClickListener {
    public final LineupFragment fragment;
    public final int kind;

    public Listener(LineupFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // binding.store and binding.owner are cast to TextView, so those views must be TextViews.
        TextView home = (TextView) fragment.binding.store;
        TextView away = (TextView) fragment.binding.owner;
        int selected = AppUtils.getColorCompat(fragment.getResources(), R.color.color_bar);
        AppUtils.setRoundedBackground(home, 30, kind == 0 ? selected : 0);
        AppUtils.setRoundedBackground(away, 30, kind == 0 ? 0 : selected);
        fragment.renderTeam(kind == 0 ? Strings.lookup("") : Strings.lookup(""));
    }
}
