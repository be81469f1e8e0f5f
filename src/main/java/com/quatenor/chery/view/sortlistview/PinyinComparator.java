/*
 * Sorts RelatedCustomerBean items by sort letter, putting "@" first and "#" last.
 */
package com.quatenor.chery.view.sortlistview;

import com.quatenor.chery.bean.RelatedCustomerBean;

import java.util.Comparator;

/**
 * 使"@"排在最前面，使"#"排在最后面，由于"#"的unicode的int值最小，所有此处“重写”了Comparator的compare方法，
 * <p/>
 * ---重写后，编码表的排序<---------------------------------------------------------------
 * @ aAbBcCdDeE..zZ...[=#....#默认编码表码...
 */
public class PinyinComparator implements Comparator<RelatedCustomerBean> {

    @Override
    public int compare(RelatedCustomerBean o1, RelatedCustomerBean o2) {

        // Ties are checked before the special cases, so "@" against "@" gives 0. "@" against "#"
        // gives -1, "#" against "B" gives 1, and "A" against "B" falls through to compareTo.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
