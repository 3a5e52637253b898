package ir.talrolor.ostaadapp.model.payment;

/**
 * A payment method of the chooser, parsed by Gson from the server's list (keys: payment_id,
 * title, desc, img, reg_price, sale_price, active).
 */
public class PaymentItem {
    private String payment_id;
    private String title;
    private String desc;
    private String img;
    private String reg_price;
    private String sale_price;
    private boolean active;

    public String getPayment_id() {
        return payment_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getReg_price() {
        return reg_price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public boolean isActive() {
        return active;
    }
}
