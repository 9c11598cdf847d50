package com.privilio.app.chat.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.privilio.app.chat.utils.GlobalOnItemClickManagerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The emotion page of the input panel: a grid of emoji with a delete key at the end. Taps go to
 * GlobalOnItemClickManagerUtils, which edits the input box the screen attached.
 */
public class ChatEmotionFragment extends Fragment {
    /**
     * The emotions offered, as the text that is put into a message. They are the system's emoji,
     * so every receiver shows them without images of its own.
     */
    static final String EMOTIONS = "😀 😁 😂 🤣 😃 😄 😅 😉 😊 😋 😎 😍 😘 🙂 🤗 🤔 😐 🙄 😏 😥 "
            + "😮 😪 😴 😌 😛 😜 😝 😒 😓 😔 🙃 😲 😞 😤 😢 😭 😨 😱 😳 😡 "
            + "😷 😇 🤠 🤡 😈 👻 🙈 👍 👎 👏 🙏 💪 ❤️ 💔 🌹 🍺 🍻 🥂 🍷 🎉 🎁";

    private static final int COLUMNS = 8;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> items = new ArrayList<>(Arrays.asList(EMOTIONS.split(" ")));
        items.add(GlobalOnItemClickManagerUtils.DELETE);

        int pad = dp(8);
        GridView grid = new GridView(getContext());
        grid.setNumColumns(COLUMNS);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setVerticalSpacing(pad);
        grid.setPadding(pad, pad, pad, pad);
        grid.setClipToPadding(false);
        grid.setSelector(android.R.color.transparent);
        grid.setAdapter(new ArrayAdapter<String>(getContext(), 0, items) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView cell = (TextView) convertView;
                if (cell == null) {
                    cell = new TextView(getContext());
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    cell.setTextColor(Color.DKGRAY);
                }
                cell.setText(getItem(position));
                return cell;
            }
        });
        grid.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(getContext()).getOnItemClickListener());
        return grid;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
