/*
 * Shows the saved transfer notes as a list, keeping only notes whose end address is non-empty.
 * When the view is created, the fragment binds its RecyclerView, reads every stored note through
 * TransferNoteDao, filters them into noteList and hands that list to NoteAdapter; the two
 * lifecycle overrides only write log lines.
 */
package com.alronor.csewallet.ui.bus.transfer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.util.YiLogger;
import com.lms.support.util2.StringUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.TransferNoteDao;
import com.alronor.csewallet.model.TransferNoteModel;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.ui.bus.transfer.adapter.NoteAdapter;
import com.alronor.csewallet.util.RecyclerLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * note fragment in transfer, lists the saved notes that have an end address
 */

public class TransferNoteFragment extends BaseFragment
{
    TransferNoteDao dao;

    @BindView(R.id.noteRecycler)
    RecyclerView noteRecycler;

    List<TransferNoteModel> noteList;
    NoteAdapter noteAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // ButterKnife.bind has to run before noteRecycler is touched, because the field stays null
        // until the binding fills it from this inflated view.
        View view = inflater.inflate(R.layout.fragmnet_transfer_note, container, false);
        ButterKnife.bind(this, view);

        RecyclerLayoutHelper recyclerLayoutHelper = new RecyclerLayoutHelper();
        recyclerLayoutHelper.setupLinearLayout(getActivity(), noteRecycler, 1);
        dao = new TransferNoteDao();
        noteList = new ArrayList<>();
        // If findAll returns null or an empty list, the loop is skipped and the adapter still gets
        // an empty noteList rather than null.
        List<TransferNoteModel> list = dao.findAll();
        if (list != null && list.size() > 0)
        {
            for (TransferNoteModel m : list)
            {
                // Notes whose end address StringUtils.isEmpty reports as empty are dropped, so
                // three stored notes with one lacking an end address give two rows.
                if(!StringUtils.isEmpty(m.getEndadr()))
                {
                    noteList.add(m);
                }
            }

        }

        // The adapter is built each time the view is created, so the list shows the store as it
        // was then and is not refreshed anywhere in this class.
        noteAdapter = new NoteAdapter(getActivity(), noteList);
        noteRecycler.setAdapter(noteAdapter);


        return view;
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        YiLogger.getInstance().info("onDestroyView");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        YiLogger.getInstance().info("onDestroy");
    }
}
