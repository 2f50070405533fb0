/*
 * Shows the catch-up programme entries for one stream as a single-column list and opens the
 * catch-up player when an entry is clicked. newInstance packs the entry list, stream id and word
 * models into the fragment's arguments. onCreateView reads them back into the public fields before
 * anything uses them, inflates the layout and sets up the list in initView. It then attaches an
 * adapter whose callback either launches the player or shows a toast, and finally puts focus on
 * the first row.
 */
package com.nornefen.player.xc.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nornefen.player.R;
import com.nornefen.player.parent.parentmodel.WordModels;
import com.nornefen.player.parent.view.LiveVerticalGridView;
import com.nornefen.player.xc.activities.XCCatchUpPlayerActivity;
import com.nornefen.player.xc.adapter.XCCatchDetailRecyclerAdapter;
import com.nornefen.player.xc.model.CatchUpEpg;

import java.util.ArrayList;
import java.util.List;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class XCCatchUpDetailFragment extends Fragment {

    public LiveVerticalGridView recycler_epg;
    public Context context;
    public List<CatchUpEpg> epgList;
    public int stream_id = 0;
    public WordModels wordModels;

    /**
     * The values are kept in the arguments, so that a fragment the system makes again after a
     * rotation has them too; onCreateView puts them in the instance fields.
     */
    public static XCCatchUpDetailFragment newInstance(Context context, List<CatchUpEpg> epgList, int streamId, WordModels wordModels) {
        XCCatchUpDetailFragment fragment = new XCCatchUpDetailFragment();
        Bundle arguments = new Bundle();
        // Copying into a new ArrayList gives the Bundle a Serializable list whatever List type the
        // caller passes; a null epgList throws NullPointerException here.
        arguments.putSerializable("epgList", new ArrayList<>(epgList));
        arguments.putInt("stream_id", streamId);
        arguments.putSerializable("wordModels", wordModels);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = requireContext();
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments, so it must be built through newInstance; the cast is unchecked.
        epgList = (List<CatchUpEpg>) requireArguments().getSerializable("epgList");
        stream_id = requireArguments().getInt("stream_id");
        wordModels = (WordModels) requireArguments().getSerializable("wordModels");
        View view = inflater.inflate(R.layout.fragment_catch_up_detail, container, false);
        initView(view);

        XCCatchDetailRecyclerAdapter recyclerAdapter = new XCCatchDetailRecyclerAdapter(
                context,
                epgList, (catchUpEpg, position, isClick) -> {
            // The callback also runs when a row gains focus, with false, so moving through the
            // rows opens nothing; only a click does.
            if(isClick){
                // Only a has_archive value of exactly 1 opens the player; any other value,
                // including 0, shows the toast instead.
                if(catchUpEpg.getHas_archive()==1) {
                    Intent intent = new Intent(context, XCCatchUpPlayerActivity.class);
                    // The player receives the clicked position together with the whole list as
                    // JSON, so it can find the chosen entry by index; the stream id is sent as a
                    // String.
                    intent.putExtra(StringDecoder.decode("ScKit-c5ecef7a48bb38f1a8583f4cc13209ba", "ScKit-d38e9dcfaa0caa9e"), position);
                    intent.putExtra(StringDecoder.decode("ScKit-d950cba64fb20f33abcc5eff57b29ac5", "ScKit-d38e9dcfaa0caa9e"), String.valueOf(stream_id));
                    String epgListString = new Gson().toJson(epgList);
                    intent.putExtra(StringDecoder.decode("ScKit-a09eae221cc8b3c452392db90b2f13c1", "ScKit-d38e9dcfaa0caa9e"), epgListString);
                    startActivity(intent);
                }else {
                    // Appending "" turns whatever the getter returns into a String, and a null
                    // value is shown as the text null.
                    Toast.makeText(context, wordModels.getNo_epg_avaliable()+"", Toast.LENGTH_SHORT).show();
                }
            }
            return null;
        });
        recycler_epg.setAdapter(recyclerAdapter);
        // Selecting row 0 and requesting focus starts key navigation at the top of the list.
        recycler_epg.setSelectedPosition(0);
        recycler_epg.requestFocus();
        return view;
    }



    private void initView(View view) {
        recycler_epg =  view.findViewById(R.id.recycler_epg);
        recycler_epg.setNumColumns(1);
        recycler_epg.setPreserveFocusAfterLayout(true);
        recycler_epg.setLoop(false);
        // A one-element array is a mutable holder that starts with null; the listener gets the
        // array itself, so it can replace the element across selections.
        final View[] lastChild = {null};
        recycler_epg.setOnChildViewHolderSelectedListener(new ChildSelectedListener(lastChild));
    }


}
