/*
 * Adapts a NetworkTask completion to BaseActivity.handleNetworkTaskResult. It passes along the
 * query results, favorite names and resume models captured at construction, together with the
 * task's result cast to List.
 */
package com.nornefen.player.parent.apps;

import com.nornefen.player.xc.net.NetworkTask;

import io.realm.RealmResults;

import java.util.List;

class BaseActivityCompleteListener implements NetworkTask.OnCompleteListener {
    private final BaseActivity activity; private final RealmResults results;
    private final List favMovieNames; private final List resumeModels;
    BaseActivityCompleteListener(BaseActivity activity, RealmResults results, List favMovieNames, List resumeModels) {
        this.activity = activity; this.results = results; this.favMovieNames = favMovieNames; this.resumeModels = resumeModels;
    }
    @Override public final void onComplete(Object result) {
        BaseActivity.handleNetworkTaskResult(activity, results, favMovieNames, resumeModels, (List) result);
    }
}
