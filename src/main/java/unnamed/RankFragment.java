/*
 * Fragment that shows a rank table. onCreateView inflates the layout and checks that every
 * required child view is present. onViewCreated then starts a background load using details cached
 * in MatchDetailsFragment. Only the root layout and the row list are kept in the binding, and a
 * background task fills items.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviren.tv.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RankFragment extends Fragment {
   public RankBinding binding;
   /**
    * Cleared on the main thread before each background load starts.
    */
   public final ArrayList items = new ArrayList<>();

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The view is inflated without being attached, and the fragment framework adds it.
      View view = inflater.inflate(R.layout.layout_rank, container, false);
      // Every child view must be present; missingId holds the one being checked.
      int missingId = R.id.headerDiff;
      if ((TextView) ViewFinder.findChildView(R.id.headerDiff, view) != null) {
         missingId = R.id.headerDraw;
         if ((TextView) ViewFinder.findChildView(R.id.headerDraw, view) != null) {
            missingId = R.id.headerGoals;
            if ((TextView) ViewFinder.findChildView(R.id.headerGoals, view) != null) {
               missingId = R.id.headerLose;
               if ((TextView) ViewFinder.findChildView(R.id.headerLose, view) != null) {
                  missingId = R.id.headerMainGroup;
                  if ((LinearLayout) ViewFinder.findChildView(R.id.headerMainGroup, view) != null) {
                     missingId = R.id.headerMatchesGroup;
                     if ((LinearLayout) ViewFinder.findChildView(R.id.headerMatchesGroup, view) != null) {
                        missingId = R.id.headerName;
                        if ((TextView) ViewFinder.findChildView(R.id.headerName, view) != null) {
                           missingId = R.id.headerNumber;
                           if ((TextView) ViewFinder.findChildView(R.id.headerNumber, view) != null) {
                              missingId = R.id.headerPlayed;
                              if ((TextView) ViewFinder.findChildView(R.id.headerPlayed, view) != null) {
                                 missingId = R.id.headerPoints;
                                 if ((TextView) ViewFinder.findChildView(R.id.headerPoints, view) != null) {
                                    missingId = R.id.headerResultsGroup;
                                    if ((LinearLayout) ViewFinder.findChildView(R.id.headerResultsGroup, view) != null) {
                                       missingId = R.id.headerWin;
                                       if ((TextView) ViewFinder.findChildView(R.id.headerWin, view) != null) {
                                          // The root must be a LinearLayout, or this cast fails
                                          // after all header checks have passed.
                                          LinearLayout root = (LinearLayout) view;
                                          missingId = R.id.rankHeader;
                                          if ((LinearLayout) ViewFinder.findChildView(R.id.rankHeader, view) != null) {
                                             missingId = R.id.rankRowsContainer;
                                             RecyclerView rows = (RecyclerView) ViewFinder.findChildView(R.id.rankRowsContainer, view);
                                             if (rows != null) {
                                                this.binding = new RankBinding(root, rows);
                                                return root;
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // The id that failed the check is turned into its resource name for the exception message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException(Strings.decode("").concat(resourceName));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Creates the shared map on first use. Because a new map is empty, no load starts until
      // other code fills it.
      if (MatchDetailsFragment.cachedDetails == null) {
         MatchDetailsFragment.cachedDetails = new HashMap<>();
      }
      Map entries = MatchDetailsFragment.cachedDetails;
      if (entries != null && !entries.isEmpty()) {
         Object[] args = new Object[2];
         // Entries under one key are converted to a map, from which one value is read with "" as
         // the default.
         Map settings = AppUtils.toMap(entries.get(Strings.decode("")));
         String format = Strings.decode("");
         // The format string receives two arguments: the stored language code and the setting
         // value.
         args[0] = AppUtils.getStoredLanguageCode(this.requireContext());
         args[1] = AppUtils.getStringOr(settings, Strings.decode(""), "");
         String url = String.format(format, args);
         // The dialog is shown before the thread starts and is passed to the task.
         Dialog dialog = Strings.createProgressDialog(this.requireActivity());
         dialog.show();
         this.items.clear();
         // SwitchRunnable gets this fragment, the URL, the dialog and the kind 9.
         new Thread(new SwitchRunnable(this, url, dialog, 9)).start();
      }
   }
}
