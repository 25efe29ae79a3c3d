/*
 * Shows one list of sayings, chosen by the "type" string in the launching intent. For "hindi",
 * "english" or "gujarati" it fills the matching one-item list and binds it through a ShayriAdapter
 * with that language's tag.
 */
package com.galdara.gujaratistatus;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ShayriAdapter;

public class Guj_Class extends BaseActivity {
    public ShayriAdapter adapter;
    public ListView listView;
    public ArrayList<String> hindiList = new ArrayList<>();
    public ArrayList<String> englishList = new ArrayList<>();
    public ArrayList<String> gujaratiList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guj_hindi_shayri);

        listView = findViewById(R.id.Gujarati_list);

        // The intent must carry a "type" extra. Without extras or without that key, this line or
        // the equals checks below throw. Any other value leaves the list with no adapter.
        String type = getIntent().getExtras().getString("type");

        // The three checks are independent, but a single value can match at most one of them.
        if (type.equals("hindi")) {
            hindiList = new ArrayList<>();
            hindiList.add("♚ #भाई बोलने का हक मेने सिर्फ दोस्तो को दिया है..\n" +
                    "क्योंकि #दुश्मन आज भी हमे #बाप के नाम से पहचानते है");

            adapter = new ShayriAdapter(Guj_Class.this, hindiList, "rjpthindi");
            listView.setAdapter(adapter);
        }

        if (type.equals("english")) {
            englishList = new ArrayList<>();
            englishList.add("Mile Agar Mera \u200eHumdum\u202c To Us se Sirf\u202c Itna Keh \u200eDena\u202c,Bina\u202c Teri Mohabbat\u202c Ke Woh Pagli\u202c Jee Nahi Sakti.");
            adapter = new ShayriAdapter(Guj_Class.this, englishList, "rjpteng");
            listView.setAdapter(adapter);
        }

        if (type.equals("gujarati")) {
            gujaratiList = new ArrayList<>();
            gujaratiList.add("અમારી #Personality જ કઇંક એવી છે કે ....!\n" +
                    "લોકો અમને જોઈને એક જ #Word બોલે કે \"અરે #બાપુ તમે\" ...!!");

            adapter = new ShayriAdapter(Guj_Class.this, gujaratiList, "rjptguj");
            listView.setAdapter(adapter);
        }

    }
}
