package com.tormevex.ebase.data;

import com.tormevex.base.http.HttpModuleHandleListener;
import com.tormevex.base.http.SuperDataMan;

import java.util.List;

/**
 * The server's radios (radio/list.json, kept as cache), the last radio and the favourites.
 */
public class RadioDataMan extends SuperDataMan {
    private static final String LIST = "radio/list.json";
    private static final String LAST = "radio_last";
    private static final RadioDataMan dataMan = new RadioDataMan();

    public static RadioDataMan getDataMan() {
        return dataMan;
    }

    /** Answers with the list of Radio. */
    public void listRadios(HttpModuleHandleListener listener) {
        load(LIST, listParser(Radio.class), listener);
    }

    public void saveLastRadio(Radio radio) {
        saveObject(LAST, radio);
    }

    public Radio getLastRadio() {
        return (Radio) readObject(LAST);
    }

    /** The radio on screen is the last one played. */
    public void saveRadio(Radio radio) {
        saveLastRadio(radio);
    }

    public boolean isFavor(String code) {
        return getPref("radio_favor_" + code, false);
    }

    public void toggleFavor(String code) {
        savePref("radio_favor_" + code, !isFavor(code));
    }

    /** The radio step places after this one in the cached list, or null. */
    public Radio getNeighbour(Radio radio, int step) {
        List<Radio> radios = (List<Radio>) loadCache(LIST, listParser(Radio.class));
        for (int i = 0; radios != null && i < radios.size(); i++) {
            if (radios.get(i).getId() == radio.getId()) {
                int j = i + step;
                return j >= 0 && j < radios.size() ? radios.get(j) : null;
            }
        }
        return null;
    }
}
