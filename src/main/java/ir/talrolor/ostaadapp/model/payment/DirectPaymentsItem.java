package ir.talrolor.ostaadapp.model.payment;

import java.util.ArrayList;

/**
 * A group of direct-payment packages, parsed by Gson (keys: name, directPackageItems).
 */
public class DirectPaymentsItem {
    private String name;
    private ArrayList<DirectPackageItem> directPackageItems = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<DirectPackageItem> getDirectPackageItems() {
        return directPackageItems;
    }
}
