/*
 * Two list adapters show glossary Word entries with prefix search and a "#"/A–Z fast-scroll index.
 * ListViewAdapter_GlossaryListM matches on getMaldivian and ListViewAdapter_GlossaryListE matches
 * on getEnglish. Each adapter holds two list references. filteredGlossary is the full list given
 * at construction, and glossary is what the list view currently shows. The filter searches the
 * first list and, on the UI thread, replaces the second and notifies the view. Counting, item
 * lookup, row binding and section lookup all read glossary, so positions always refer to the
 * latest filter result.
 */
package com.pelnotix.sal.maldiving_cook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.pelnotix.sal.maldiving_cook.R;
import com.pelnotix.sal.maldiving_cook.model.Word;
import com.pelnotix.sal.maldiving_cook.util.GenericFunctions;

import java.util.ArrayList;

public class ListViewAdapter_GlossaryList {

    public static class ListViewAdapter_GlossaryListM extends BaseAdapter implements SectionIndexer, Filterable{

        /**
         * Caches the row's two TextViews in the row's tag, so recycled rows skip the findViewById
         * lookups.
         */
        static class ViewHolder {
            TextView english;
            TextView maldivian;
        }

        /**
         * Rows currently shown. It starts as the very list object passed in and is replaced by
         * each filter result in publishResults.
         */
        private ArrayList<Word> glossary;

        /**
         * Full list that every filter pass searches. It is not reassigned after construction, so
         * clearing the query brings back every word.
         */
        private ArrayList<Word> filteredGlossary;

        private ValueFilter valueFilter;

        /**
         * Section labels, 27 in all. Index 0 "#" stands for entries beginning with a digit, and
         * indexes 1 to 26 are A to Z. getSections and getPositionForSection share these indexes.
         */
        private String mSections = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        private Context context;

        /**
         * The inflater from this adapter's own context.
         */
        private LayoutInflater layoutInflater = null;

        public ListViewAdapter_GlossaryListM(ArrayList<Word> glossary, Context context) {
            this.glossary = glossary;
            this.layoutInflater = LayoutInflater.from(context);
            // With a null list, glossary stays null while filteredGlossary becomes a new empty
            // list to filter from.
            if (glossary!= null){
                this.filteredGlossary = glossary;
            }else{
                this.filteredGlossary = new ArrayList<>();
            }
            // Builds the ValueFilter up front, so the first search reuses it.
            getFilter();
        }

        @Override
        public int getCount() {

            // Counts the rows shown, not the full list, so the count shrinks after a search.
            return glossary.size();
        }

        @Override
        public Object getItem(int position) {

            return glossary.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Word w = (Word) getItem(position);
            ViewHolder holder;
            // A null convertView means there is no row to recycle, so the row is inflated and its
            // holder stored in the tag. Otherwise the holder saved when that row was first
            // inflated is reused.
            if (convertView == null) {

                convertView = layoutInflater.inflate(R.layout.listview_row_glossary, parent, false);
                holder = new ViewHolder();

                holder.english = (TextView) convertView.findViewById(R.id.tv_maldivian);
                holder.maldivian = (TextView) convertView.findViewById(R.id.tv_english);
                convertView.setTag(holder);
            } else  {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.english.setText(w.getEnglish());
            holder.maldivian.setText(w.getMaldivian());
            return convertView;

        }

        @Override
        public Filter getFilter() {
            // Creates one ValueFilter lazily and returns that same instance on every later call.
            if(valueFilter == null) {
                valueFilter = new ValueFilter();
            }
            return valueFilter;
        }

        private class ValueFilter extends Filter {

            //Invoked in a worker thread to filter the data according to the constraint.

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null or empty query returns the full list, so emptying the search box shows
                // every word again.
                if(constraint != null && constraint.length() > 0) {
                    ArrayList<Word> filterList = new ArrayList<>();
                    // Always searches the full list rather than the rows shown, so deleting
                    // characters from the query widens the result again.
                    for (int i = 0; i < filteredGlossary.size(); i++) {
                        if (startsWithTrim(filteredGlossary.get(i).getMaldivian(), constraint.toString())) {
                            filterList.add(filteredGlossary.get(i));
                        }
                    }
                    results.count = filterList.size();
                    results.values = filterList;
                } else {
                    results.count = filteredGlossary.size();
                    results.values = filteredGlossary;
                }
                return results;
            }

            //checks whether any word of the string starts with the constraint, ignoring case
            private boolean startsWithTrim(String stringToCheck, String constraint) {
                String[] splitted = null;
                if (stringToCheck != null && constraint != null) {

                    splitted = stringToCheck.split("\\s");

                    for (int i = 0; i < splitted.length; i++) {
                        // Splits on single whitespace characters and upper-cases both sides before
                        // the prefix test. For example, "Fried Rice" with "ri" gives the tokens
                        // "Fried" and "Rice", and "RICE" starts with "RI", so this returns true. A
                        // null word or query returns false.
                        if (splitted[i].toUpperCase().startsWith(constraint.toUpperCase())) {
                            return true;
                        }
                    }
                }
                return false;
            }

            //Invoked in the UI thread to publish the filtering results in the user interface.
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. Swapping glossary and then notifying makes getCount and
                // getView read the new result.
                glossary = (ArrayList<Word>) results.values;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getSectionForPosition(int position) {
            return 0;
        }


        /**
         * Match the sections value from R, like to the "#" value
         * @param section the letters
         * @return the position of match sections
         */
        @Override
        public int getPositionForSection(int section) {
            // Walks from the requested section down toward 0 and returns the first shown row whose
            // first Maldivian character GenericFunctions.match accepts for that label. A letter
            // with no words therefore falls back to the nearest earlier letter that has some:
            // section 3 (C) with no C words returns the first B row. Every shown word needs
            // non-empty Maldivian text, since charAt(0) is read.
            for (int i=section; i>=0; i--){
                for (int j=0; j<getCount(); j++){
                    // Section 0 ("#") tests the first character against each digit from 0 to 9.
                    if (i == 0) {
                        // For numeric section
                        for (int k=0; k<=9; k++) {
                            if (GenericFunctions.match(String.valueOf(((Word) getItem(j)).getMaldivian().charAt(0)), String.valueOf(k)))
                                return j;
                        }
                    } else {
                        if (GenericFunctions.match(String.valueOf(((Word) getItem(j)).getMaldivian().charAt(0)), String.valueOf(mSections.charAt(i))))
                            return j;
                    }
                }
            }
            // When no label from the requested one down to "#" matches any row, the list jumps to
            // row 0.
            return 0;
        }

        /**
         * Load section
         * @return Object[]
         */

        @Override
        public Object[] getSections() {
            // Builds one single-character String per label, in the same order as mSections, so the
            // array index equals the section number.
            String[] sections = new String[mSections.length()];
            for (int i=0; i<mSections.length(); i++)
                sections[i] = String.valueOf(mSections.charAt(i));
            return sections;
        }


    }

    /**
     * Behaves like ListViewAdapter_GlossaryListM, except that filtering and section lookup use
     * getEnglish and rows are inflated from the inverse glossary layout.
     */
    public static class ListViewAdapter_GlossaryListE extends BaseAdapter implements Filterable, SectionIndexer{

        static class ViewHolder {
            TextView english;
            TextView maldivian;
        }

        private ArrayList<Word> glossary;

        private ArrayList<Word> filteredGlossary;

        private ValueFilter valueFilter;

        private String mSections = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        private Context context;

        /**
         * The inflater from this adapter's own context, as in the Maldivian adapter.
         */
        private LayoutInflater layoutInflater = null;

        public ListViewAdapter_GlossaryListE(ArrayList<Word> glossary, Context context) {
            this.glossary = glossary;
            this.layoutInflater = LayoutInflater.from(context);
            if (glossary!= null){
                this.filteredGlossary = glossary;
            }else{
                this.filteredGlossary = new ArrayList<>();
            }
            getFilter();
        }

        @Override
        public int getCount() {

            return glossary.size();
        }

        @Override
        public Object getItem(int position) {

            return glossary.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Word w = (Word) getItem(position);
            ViewHolder holder;
            if (convertView == null) {

                // Inflates the inverse row layout. The holder binding that follows is the same as
                // in the other adapter.
                convertView = layoutInflater.inflate(R.layout.listview_row_glossary_inverse, parent, false);
                holder = new ViewHolder();

                holder.english = (TextView) convertView.findViewById(R.id.tv_maldivian);
                holder.maldivian = (TextView) convertView.findViewById(R.id.tv_english);
                convertView.setTag(holder);
            } else  {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.english.setText(w.getEnglish());
            holder.maldivian.setText(w.getMaldivian());
            return convertView;

        }

        @Override
        public Filter getFilter() {
            if(valueFilter == null) {
                valueFilter = new ValueFilter();
            }
            return valueFilter;
        }

        private class ValueFilter extends Filter {

            //Invoked in a worker thread to filter the data according to the constraint.

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if(constraint != null && constraint.length() > 0) {
                    ArrayList<Word> filterList = new ArrayList<>();
                    for (int i = 0; i < filteredGlossary.size(); i++) {
                        // Matches on any word of the English text, so the query "mi" keeps
                        // "Coconut milk" through its second word.
                        if (startsWithTrim(filteredGlossary.get(i).getEnglish(), constraint.toString())) {
                            filterList.add(filteredGlossary.get(i));
                        }
                    }
                    results.count = filterList.size();
                    results.values = filterList;
                } else {
                    results.count = filteredGlossary.size();
                    results.values = filteredGlossary;
                }
                return results;
            }

            //checks whether any word of the string starts with the constraint, ignoring case
            private boolean startsWithTrim(String stringToCheck, String constraint) {
                String[] splitted = null;
                if (stringToCheck != null && constraint != null) {

                    splitted = stringToCheck.split("\\s");

                    for (int i = 0; i < splitted.length; i++) {
                        if (splitted[i].toUpperCase().startsWith(constraint.toUpperCase())) {
                            return true;
                        }
                    }
                }
                return false;
            }

            //Invoked in the UI thread to publish the filtering results in the user interface.
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Same publishing step as the other adapter: replace the shown rows, then notify
                // the list view.
                glossary = (ArrayList<Word>) results.values;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getSectionForPosition(int position) {
            return 0;
        }


        /**
         * Match the sections value from R, like to the "#" value
         * @param section the letters
         * @return the position of match sections
         */
        @Override
        public int getPositionForSection(int section) {
            // Same fallback walk from the requested section down to "#", but on the first
            // character of the English text.
            for (int i=section; i>=0; i--){
                for (int j=0; j<getCount(); j++){
                    if (i == 0) {
                        // For numeric section
                        for (int k=0; k<=9; k++) {
                            if (GenericFunctions.match(String.valueOf(((Word) getItem(j)).getEnglish().charAt(0)), String.valueOf(k)))
                                return j;
                        }
                    } else {
                        if (GenericFunctions.match(String.valueOf(((Word) getItem(j)).getEnglish().charAt(0)), String.valueOf(mSections.charAt(i))))
                            return j;
                    }
                }
            }
            return 0;
        }

        /**
         * Load section
         * @return Object[]
         */

        @Override
        public Object[] getSections() {
            String[] sections = new String[mSections.length()];
            for (int i=0; i<mSections.length(); i++)
                sections[i] = String.valueOf(mSections.charAt(i));
            return sections;
        }


    }

    public ListViewAdapter_GlossaryListM lgm;

    public ListViewAdapter_GlossaryListE lge;

}
