/*
 * Hosts a paging month list: newInstance packs two counts into the arguments, onCreate turns them
 * into a starting page (mOffset) and a page total, and onCreateView inflates the layout, builds a
 * ListaAdapter on the pager and jumps to the starting page. The pager and adapter sit in static
 * fields, so getPage and other classes see whichever instance created its view last. Day taps from
 * the adapter come back through the CalendarListener installed just before the adapter is built.
 */
package com.ralronex.controlshow.Agenda;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralronex.controlshow.Calendario.CalendarListener;
import com.ralronex.controlshow.Calendario.model.DayModel;
import com.ralronex.controlshow.Lista.ListaAdapter;
import com.ralronex.controlshow.R;
import com.ralronex.controlshow.Util.VerticalViewPager;

public class ListcalendarFragment extends Fragment{

    public static final String PAGES_COUNT = "PAGES_COUNT";
    public static final String OFFSET = "OFFSET";

    private int DEFAULT_PAGES_COUNT = 1;
    /**
     * Static, so onCreate of one instance changes the value that a later instance's mOffset
     * initializer starts from.
     */
    public static int DEFAULT_OFFSET = 0;

    public static ViewPager pager;

    private int mPagesCount = DEFAULT_PAGES_COUNT;
    private int mOffset = DEFAULT_OFFSET;
    OnPageChangeListener mCallback;
    public static int pos;
    public static String trocamesano = "";

    public static ListaAdapter adapter;

    public ListcalendarFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // When the host does not implement OnPageChangeListener, mCallback simply stays null.
        if (context instanceof OnPageChangeListener){

            try{
                mCallback = (OnPageChangeListener) context;
            }catch (ClassCastException e)
            {
                throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
            }
        }
    }

    public static ListcalendarFragment newInstance(int qtmesesvisiveis, int qtmesesvisiveisprox) {
        ListcalendarFragment fragment = new ListcalendarFragment();

        Bundle args = new Bundle();
        args.putInt("mesesvisiveis", qtmesesvisiveis);
        args.putInt("mesesvisiveisprox", qtmesesvisiveisprox);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Example: newInstance(12, 6) gives an offset of 12 and a page total of 18.
            // newInstance never puts PAGES_COUNT or OFFSET, so these computed values are what
            // mPagesCount and mOffset receive.
            DEFAULT_OFFSET = args.getInt("mesesvisiveis");
            DEFAULT_PAGES_COUNT = DEFAULT_OFFSET + args.getInt("mesesvisiveisprox");
            mPagesCount = args.getInt(PAGES_COUNT, DEFAULT_PAGES_COUNT);
            mOffset = args.getInt(OFFSET, DEFAULT_OFFSET);
        }
    }

    private CalendarListener calendarListener;

    public void setCalendarListener( CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    private CalendarListener listener = new CalendarListener() {
        @Override
        public void onDateSelected(DayModel dayModel) {
            showDialogOnCellTouch(dayModel);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_listcalendar, container, false);

        pager = (ViewPager) rootView.findViewById(R.id.list_pager);

        // Must run before setAdapter, which hands calendarListener to the adapter; in the other
        // order the adapter would get null.
        setCalendarListener(listener);
        setAdapter();
        return rootView;
    }

    /**
     * Works only after onCreateView has set the static pager; before that, pager is null and this
     * throws NullPointerException.
     */
    public static int getPage(){
        int page =  pager.getCurrentItem();
        return page;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void setAdapter(){
        // The pager is cast to VerticalViewPager, so list_pager in the layout must be one.
        // trocamesano is passed with the value it holds at this moment.
        adapter = new ListaAdapter(getChildFragmentManager(), 1, mOffset, getContext(), trocamesano ,(VerticalViewPager) pager);
        adapter.setCalendarListener(calendarListener);

        pager.setAdapter(adapter);
        // Passing false jumps straight to page mOffset with no scroll animation.
        pager.setCurrentItem(mOffset, false);
        pager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);


    }

    private void showDialogOnCellTouch(DayModel touchedCell){
        if (!touchedCell.isPreviousOrLast()) {
        }
    }

    /**
     * The host activity implements this to receive a page position; onAttach keeps it in
     * mCallback.
     */
    public interface OnPageChangeListener {
        public void onPageSelected(int position);
    }

}
