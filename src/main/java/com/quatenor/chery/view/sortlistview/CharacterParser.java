package com.quatenor.chery.view.sortlistview;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音，用于按首字母排序和分组
 */
public class CharacterParser {

    private static CharacterParser characterParser;

    private final Transliterator transliterator;

    private CharacterParser() {
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Lower");
    }

    public static synchronized CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    /**
     * 把字符串中的汉字转成拼音并连在一起，其他字符照原样保留，如 "张三a" 得 "zhangsana"
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        return transliterator.transliterate(chs).replace(" ", "");
    }
}
