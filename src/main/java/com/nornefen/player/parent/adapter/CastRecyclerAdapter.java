/*
 * Shows each cast member as a card tile, with the name as text and a photo loaded from the image
 * prefix plus the profile path; focus, clicks and list storage come from the card base.
 */
package com.nornefen.player.parent.adapter;

import android.content.Context;

import com.nornefen.player.R;
import com.nornefen.player.parent.apps.Constants;
import com.nornefen.player.parent.parentmodel.CastModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A movie's cast: photo and name. The callback's flag is false on focus and true on a click.
 */
public class CastRecyclerAdapter extends CardRecyclerAdapter<CastModel> {

    public CastRecyclerAdapter(Context context, List<CastModel> castModels, Function3<CastModel, Integer, Boolean, Unit> listener) {
        super(context, castModels, R.layout.item_card, listener);
    }

    public void setMovieData(List<CastModel> castModels) {
        setItems(castModels);
    }

    @Override
    protected void bind(CardHolder holder, CastModel castModel, int position) {
        holder.txt_name.setText(castModel.name);
        // A null profile path is appended as the text null, and a failed load shows the default
        // background.
        loadImage(holder.image_logo, Constants.IMDB_IMAGE_PREF + castModel.profile_path);
    }
}
