/*
 * Handles a page of list results for a ListFragment, in one of three variants chosen by kind. A
 * player result opens the player, while other results either replace the owner's items and trigger
 * a reload, or get added to them. The owner's items, resultKey and loading state are shared with
 * the fragment.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class FragmentResultListener implements ResultListener {
   /**
    * Selects the variant: 0 skips a page already present and clears isLoading, while 1 and any
    * other value always append and leave isLoading alone.
    */
   public final int kind;
   public final ListFragment owner;
   public final boolean refresh;

   public FragmentResultListener(ListFragment owner, boolean refresh, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.refresh = refresh;
   }

   @Override
   public final void onResult(String key, List results) {
      switch (this.kind) {
      case 0: {
         ListFragment owner = this.owner;
         ArrayList items = owner.items;
         // For a player result, only the first element is used, and it must be a HashMap.
         if (ListFragment.isPlayerResult(results)) {
            // Without an attached activity, the player result is dropped.
            if (owner.getActivity() != null) {
               AppUtils.openPlayer(owner.requireActivity(), (HashMap) results.get(0), true);
            }
         } else {
            owner.resultKey = key;
            if (this.refresh) {
               // Refresh replaces the list outright instead of adding to it.
               items.clear();
               items.addAll(results);
               Defaults.reset();
               owner.reload();
            } else {
               // Only append when the page is not already present.
               if (!new HashSet<>(items).containsAll(results)) {
                  items.addAll(results);
               }
               owner.loadingView.setVisibility(View.GONE);
               owner.updateList();
            }
         }
         // Runs on every kind 0 path, including the player path.
         owner.isLoading = false;
         return;
      }
      case 1: {
         ListFragment owner = this.owner;
         ArrayList items = owner.items;
         if (ListFragment.isPlayerResult(results)) {
            if (owner.getActivity() != null) {
               AppUtils.openPlayer(owner.requireActivity(), (HashMap) results.get(0), true);
            }
         } else {
            owner.resultKey = key;
            if (this.refresh) {
               items.clear();
               items.addAll(results);
               Defaults.reset();
               owner.reload();
            } else {
               items.addAll(results);
               owner.loadingView.setVisibility(View.GONE);
               owner.updateList();
            }
         }
         return;
      }
      default: {
         ListFragment owner = this.owner;
         ArrayList items = owner.items;
         if (ListFragment.isPlayerResult(results)) {
            if (owner.getActivity() != null) {
               AppUtils.openPlayer(owner.requireActivity(), (HashMap) results.get(0), true);
            }
         } else {
            owner.resultKey = key;
            if (this.refresh) {
               items.clear();
               items.addAll(results);
               Defaults.reset();
               owner.reload();
            } else {
               items.addAll(results);
               owner.loadingView.setVisibility(View.GONE);
               owner.updateList();
            }
         }
         return;
      }
      }
   }
}
