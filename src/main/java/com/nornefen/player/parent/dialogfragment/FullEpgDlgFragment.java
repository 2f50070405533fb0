/*
 * Loads the full programme guide for one stream and shows it as a single-column list in a
 * full-screen dialog. The stream id and display name travel in the fragment arguments; onCreate
 * copies them out, and onCreateView builds the views and starts the request. The reply is turned
 * into a list with a day-header entry before each new day, then handed to the adapter, with the
 * currently playing event selected. Clicking an event that has an archive closes the dialog and
 * passes that list and the clicked position to the listener set through setSelectEpgListener.
 */
package com.nornefen.player.parent.dialogfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.nornefen.player.R;
import com.nornefen.player.parent.apps.PurpleApp;
import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.remote.RetroClass;
import com.nornefen.player.parent.utils.Utils;
import com.nornefen.player.parent.view.LiveVerticalGridView;
import com.nornefen.player.xc.adapter.FullEpgRecyclerAdapter;
import com.nornefen.player.xc.model.CatchUpEpg;
import com.nornefen.player.xc.model.CatchUpEpgResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class FullEpgDlgFragment extends DialogFragment {

    /**
     * Created in onCreateView and read by getFullEpg for the server URL and credentials.
     */
    public PreferenceHelper preferenceHelper;
    public LiveVerticalGridView catch_up_list;
    public FullEpgRecyclerAdapter adapter;
    public ProgressBar progressBar;

    /**
     * Both are filled from the arguments in onCreate; name is only shown as the title, and
     * stream_id picks the guide to request.
     */
    public String stream_id, name;

    /**
     * Called from onEpgClick, so it must be set before an archived event can be clicked.
     */
    public SelectEpgListener listener;
    /**
     * Taken in onCreate, where the fragment is already attached, and reused for the preferences
     * and the adapter.
     */
    public Context context;

    /**
     * Builds currentEventList with a placeholder entry before the first event and before each
     * event whose day differs from the previous one. For example, events on days A, A, B give
     * header, A1, A2, header, B1: five entries for three events.
     */
    private void getCatchupModels(List<CatchUpEpg> catchUpEpgModels) {
        currentEventList = new ArrayList<>();
        String currentDate = null;
        for (CatchUpEpg catchUpEpgModel : catchUpEpgModels) {
            String startString = catchUpEpgModel.getStart();
            // The start time is parsed, shifted by PurpleApp.SERVER_OFFSET, then formatted again,
            // so events are grouped by the shifted day rather than the raw server string.
            long startDate = Utils.getDateFromString(StringDecoder.decode("ScKit-cf40e83f708ab87eb6f66b9f6abae75537f983862a3e7e4a376a9a3a48fd357f",
                    "ScKit-62ada189c7a274a4"), startString).getTime() + PurpleApp.SERVER_OFFSET;
            String startDay = Utils.getDateFromMillisecond(StringDecoder.decode("ScKit-426d01eac1b76600dfd4edd73d48ce0c",
                    "ScKit-62ada189c7a274a4"), startDate);

            // Only the first event enters here, and setting currentDate means the day check below
            // is false for that same event, so it gets only one header.
            if (currentDate == null) {
                CatchUpEpg temp = new CatchUpEpg();
                // The placeholder has an empty title and no archive, so a click on it ends in the
                // no-archive toast. It copies the times of the event it precedes.
                temp.setEpg_id(Integer.MAX_VALUE);
                temp.setTitle("");
                temp.setHas_archive(0);
                temp.setNow_playing(0);
                temp.setStart(catchUpEpgModel.getStart());
                temp.setEnd(catchUpEpgModel.getEnd());
                temp.setStop_timestamp(catchUpEpgModel.getStop_timestamp());
                temp.setStart_timestamp(catchUpEpgModel.getStart_timestamp());
                currentEventList.add(temp);
                currentDate = startDay;
            }

            // Only neighbouring events are compared, so if the listings are not in time order, a
            // day that comes back later gets another header.
            if (!startDay.equals(currentDate)) {
                CatchUpEpg temp = new CatchUpEpg();
                temp.setEpg_id(Integer.MAX_VALUE);
                temp.setTitle("");
                temp.setHas_archive(0);
                temp.setNow_playing(0);
                temp.setStart(catchUpEpgModel.getStart());
                temp.setEnd(catchUpEpgModel.getEnd());
                temp.setStop_timestamp(catchUpEpgModel.getStop_timestamp());
                temp.setStart_timestamp(catchUpEpgModel.getStart_timestamp());
                currentEventList.add(temp);
                currentDate = startDay;
            }
            currentEventList.add(catchUpEpgModel);
        }

        // The adapter receives the same list object that onEpgClick passes on, so adapter
        // positions index straight into it, headers included.
        adapter.setEpgList(currentEventList);

        // Find the position of the event that is currently playing
        int nowEventPosition = Utils.findNowEvent(currentEventList);

        // The position is found in the list with headers, so it matches the adapter's rows.
        catch_up_list.setSelectedPosition(nowEventPosition);
        catch_up_list.requestFocus();

        // The spinner stays visible until the list is filled.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Starts an asynchronous request for the stream's full guide, using the server URL, username
     * and password stored in preferences. The result arrives in the callback.
     */
    private void getFullEpg() {
        progressBar.setVisibility(View.VISIBLE);
        try {
            RetroClass.getAPIService(preferenceHelper.getSharedPreferenceServerUrl()).get_full_epg(preferenceHelper.getSharedPreferenceUsername(), preferenceHelper.getSharedPreferencePassword(), stream_id).enqueue(new Callback<CatchUpEpgResponse>() {
                @Override
                public void onResponse(@NonNull Call<CatchUpEpgResponse> call, @NonNull Response<CatchUpEpgResponse> response) {
                    // A dialog closed before the reply has nothing left to fill.
                    if (!isAdded()) return;
                    // A missing body or an empty listing closes the dialog with a message instead
                    // of showing an empty list.
                    if (response.body() == null || response.body().getEpg_listings().size() == 0) {
                        epgEventList = new ArrayList<>();
                        progressBar.setVisibility(View.GONE);
                        dismiss();
                        Toast.makeText(getContext(), StringDecoder.decode("ScKit-55638c264aa23c857c77b6aa335043e9",
                                "ScKit-49c52c31ce7c2b99"), Toast.LENGTH_SHORT).show();
                    } else {
                        epgEventList = response.body().getEpg_listings();
                        // Any listing with at least one event goes on to be grouped and displayed.
                        getCatchupModels(epgEventList);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CatchUpEpgResponse> call, @NonNull Throwable t) {
                    // Uses the same guard as onResponse, then treats a network error like an empty
                    // reply.
                    if (!isAdded()) return;
                    progressBar.setVisibility(View.GONE);
                    dismiss();
                    Toast.makeText(getContext(), StringDecoder.decode("ScKit-55638c264aa23c857c77b6aa335043e9",
                            "ScKit-49c52c31ce7c2b99"), Toast.LENGTH_SHORT).show();
                    epgEventList = new ArrayList<>();
                }
            });
        } catch (Exception e) {
            // This path covers exceptions thrown while the call is built or queued. Errors after
            // that arrive in onFailure.
            dismiss();
            Toast.makeText(getContext(), StringDecoder.decode("ScKit-8e5676d5920e3f2cd974c5f033a9ed13",
                    "ScKit-62ada189c7a274a4"), Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            epgEventList = new ArrayList<>();
        }
    }

    /**
     * The values are kept in the arguments, so that a dialog the system makes again after a
     * rotation has them too; onCreate puts them in the instance fields that onCreateView reads.
     */
    public static FullEpgDlgFragment newInstance(Context context, String stream_id, String name) {
        FullEpgDlgFragment fullEpgDlgFragment = new FullEpgDlgFragment();
        Bundle arguments = new Bundle();
        arguments.putString("stream_id", stream_id);
        arguments.putString("name", name);
        fullEpgDlgFragment.setArguments(arguments);
        return fullEpgDlgFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        stream_id = requireArguments().getString("stream_id");
        name = requireArguments().getString("name");
        // The style is set here because it has to be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_epg, container);

        preferenceHelper = new PreferenceHelper(context);

        TextView txt_name = view.findViewById(R.id.txt_name);
        txt_name.setText(name);

        catch_up_list = view.findViewById(R.id.catch_up_list);
        progressBar = view.findViewById(R.id.progress_bar);

        // The adapter starts with no events and reports clicks to onEpgClick together with the
        // item and its position.
        adapter = new FullEpgRecyclerAdapter(context, new ArrayList<>(), GetSharedInfo.getCurrentTimeFormat(context), this::onEpgClick);
        catch_up_list.setAdapter(adapter);
        catch_up_list.setSelectedPosition(0);
        catch_up_list.setNumColumns(1);
        // Keeps focus on the list when setEpgList later replaces the rows.
        catch_up_list.setPreserveFocusAfterLayout(true);

        // Keep track of the current focused view
        final View[] currentFocusedView = {null};

        // Moves focus to each newly selected row. The previous row is kept in a one-element array
        // because the anonymous class cannot reassign a captured local.
        catch_up_list.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subPosition) {
                // A null child, or reselecting the row that is already focused, leaves focus
                // alone.
                if (child != null && currentFocusedView[0] != child.itemView) {
                    // Clear focus from the previous view
                    if (currentFocusedView[0] != null) {
                        currentFocusedView[0].clearFocus();
                    }

                    // Request focus for the new view
                    child.itemView.requestFocus();
                    currentFocusedView[0] = child.itemView;
                }
            }
        });

        // The request starts last because its callback uses the adapter, list and progress bar
        // assigned above.
        getFullEpg();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * epgEventList holds the server listings as received. currentEventList is the displayed list,
     * with headers added.
     */
    public List<CatchUpEpg> epgEventList;
    public ArrayList currentEventList;

    /**
     * position is an index into currentEventList, the list the listener receives, not into
     * epgEventList.
     */
    private Unit onEpgClick(CatchUpEpg epg, Integer position) {
        // Only entries with has_archive 1 can be played, and headers always have 0.
        if (epg.getHas_archive() == 1) {
            dismiss();
            listener.onSelectEpg(currentEventList, position);
        } else {
            Toast.makeText(getContext(), StringDecoder.decode("ScKit-4190961a386d911ee8d32d2fd1de7c193538f771662e100963a9e68575738969",
                    "ScKit-62ada189c7a274a4"), Toast.LENGTH_SHORT).show();
        }
        // The Unit return type fits the Kotlin function type the adapter takes, and null is
        // returned instead of an instance.
        return null;
    }

    /**
     * Gets the whole displayed list and the index of the chosen event.
     */
    public interface SelectEpgListener {
        void onSelectEpg(List<CatchUpEpg> items, int position);
    }

    public void setSelectEpgListener(SelectEpgListener listener) {
        this.listener = listener;
    }
}
