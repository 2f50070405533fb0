package com.nornefen.player.parent.apps;

import com.nornefen.player.xc.net.NetworkTask;

import io.realm.RealmResults;

import java.util.List;

/**
 * Hands a finished network task's list result, with the captured activity, results and both lists,
 * to BaseActivity.handleNetworkTaskResult.
 */
class BaseActivityCompleteListener implements NetworkTask.OnCompleteListener {
    private final BaseActivity activity; private final RealmResults results;
    private final List firstList; private final List secondList;
    BaseActivityCompleteListener(BaseActivity activity, RealmResults results, List firstList, List secondList) {
        this.activity = activity; this.results = results; this.firstList = firstList; this.secondList = secondList;
    }
    @Override public final void onComplete(Object result) {
        BaseActivity.handleNetworkTaskResult(activity, results, firstList, secondList, (List) result);
    }
}
