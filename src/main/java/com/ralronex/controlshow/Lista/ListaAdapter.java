/*
 * Supplies a paging view with one ListaFragment per month, created by getItem on demand. Each
 * adapter position is shifted by mOffset so that the offset position becomes month 0.
 * calculateDateTime then turns that shift into a Joda DateTime, counting from now or from the
 * month and year in trocamesano. getPageTitle writes the month label into AgendaActivity.mesano as
 * a side effect and returns an empty title. Fragments that are alive are kept by position in
 * registeredFragments between instantiateItem and destroyItem.
 */
package com.ralronex.controlshow.Lista;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.ralronex.controlshow.AgendaActivity;
import com.ralronex.controlshow.Calendario.CalendarListener;
import com.ralronex.controlshow.Util.VerticalViewPager;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class ListaAdapter extends FragmentStatePagerAdapter {

    private static final int DAYS_OF_WEEK_COUNT = 7;

    private static final String DATE_HEADER_FORMAT = "MMMM YYYY";
    private static final String DATE_HEADER_FORMAT1 = "MMM YYYY";
    private int mPagesCount;
    private int mOffset;
    private Context mContext;
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
    private CalendarListener calendarListener;
    private String trocamesano;
    private VerticalViewPager pager;
    private int tipo;

    /**
     * pagesCount limits how many months can be paged, offset is the position treated as the base
     * month, and troca is either empty or "month,year".
     */
    public ListaAdapter(FragmentManager mFragmentManager, int pagesCount, int offset, Context context, String troca, VerticalViewPager pager) {

        super(mFragmentManager);
        this.mPagesCount = pagesCount;
        this.mOffset = offset;
        this.mContext = context;
        this.trocamesano = troca;
        this.pager = pager;

    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    @Override
    public Fragment getItem(int i) {
        // For example, with mOffset 500, position 502 gives a shift of 2, which is two months
        // after the base month.
        return createFragment(getPositionWithOffset(i));
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return mPagesCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Locale l = new Locale("pt","BR");
        // The label is built from position - 1, one month before the page at position. It is
        // formatted as short month and year in pt-BR, upper-cased, and split on spaces into month
        // and year.
        String[] aux = (calculateDateTime(getPositionWithOffset(position - 1)).toString(DATE_HEADER_FORMAT1, l).toUpperCase() + " ").split(" ");

        // Sets the shared header label to "MONTH, YEAR" and leaves the pager's own title empty.
        AgendaActivity.mesano.setText(aux[0]+", " +aux[1]+"  ");
        return "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment)super.instantiateItem(container, position);
        // Keeps the live fragment under its position; destroyItem removes it again.
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    private ListaFragment createFragment(int month) {
        ListaFragment mFragment = ListaFragment.newInstance(pager);
        mFragment.setDateTime(calculateDateTime(month));
        return mFragment;
    }

    /**
     * Translates the adapter position so that the position at the offset becomes 0.
     *
     * @param adapterPosition - the current position ViewPager's callback gives us
     * @return - the position of the fragment we're going to display, relative to the offset.
     */
    private int getPositionWithOffset(int adapterPosition) {
        return adapterPosition - mOffset;
    }

    /**
     * Given an offset, we get the month change from the base month (the current month, or the
     * month/year in trocamesano when set), and calculate which month DateTime we're supposed to return.
     *
     * @param positionWithOffset - A value of 0 means the base month, -1 means the month before, etc.
     * @return - DateTime to the desired month.
     */
    private DateTime calculateDateTime(int positionWithOffset) {
        DateTime mDateTime = DateTime.now();
        // aux[0] is parsed as the month and aux[1] as the year, and the result is the first day of
        // that month at midnight. An empty string keeps the current moment.
        if (!trocamesano.equals("")){
            String[] aux = trocamesano.split(",");
            mDateTime = new DateTime(Integer.parseInt(aux[1]), Integer.parseInt(aux[0]), 1, 0, 0, 0);
        }
        // Negative shifts subtract months and positive shifts add them, while 0 returns the base
        // unchanged. Joda clamps the day, so a base on the 31st moved into a 30-day month lands on
        // the 30th.
        if (positionWithOffset < 0) {
            mDateTime = mDateTime.minusMonths(positionWithOffset * -1);
        } else if (positionWithOffset > 0) {
            mDateTime = mDateTime.plusMonths(positionWithOffset);
        }
        return mDateTime;
    }

    /**
     * Picks a weekday in the same Monday-based Joda week and steps back one day. Value 0 picks
     * Monday and returns the Sunday before it, and 6 picks Sunday and returns Saturday. Any value
     * outside 0–6 returns null.
     */
    public static DateTime getUSFirstDayOfWeek(DateTime dateTime, int firstDayOfWeek) {
        DateTime dt = null;
        switch (firstDayOfWeek) {
            case 0:
                dt = dateTime.withDayOfWeek(DateTimeConstants.MONDAY).minusDays(1);
                break;
            case 1:
                dt = dateTime.withDayOfWeek(DateTimeConstants.TUESDAY).minusDays(1);
                break;
            case 2:
                dt = dateTime.withDayOfWeek(DateTimeConstants.WEDNESDAY).minusDays(1);
                break;
            case 3:
                dt = dateTime.withDayOfWeek(DateTimeConstants.THURSDAY).minusDays(1);
                break;
            case 4:
                dt = dateTime.withDayOfWeek(DateTimeConstants.FRIDAY).minusDays(1);
                break;
            case 5:
                dt = dateTime.withDayOfWeek(DateTimeConstants.SATURDAY).minusDays(1);
                break;
            case 6:
                dt = dateTime.withDayOfWeek(DateTimeConstants.SUNDAY).minusDays(1);
                break;
            default:
                break;
        }
        return dt;
    }

    private String[] generateWeekdayNames() {
        String[] weekNames = {"Dom","Seg","Ter","Qua","Qui","Sex","Sab"};

        return weekNames;
    }
}
