/*
 * Describes one slider image, either remote through a url with a section and a parameter, or local
 * through a drawable resource id. The parameter may pack a name and a URL as "name|url", which
 * getName and getParameterUrl split apart.
 */
package ir.talrolor.ostaadapp.model;

public class SlideImageModel {

    private String url;
    private String section;
    private String parameter;
    private int imageRes;

    public SlideImageModel(String url, String section, String parameter) {
        this.url = url;
        this.section = section;
        this.parameter = parameter;
    }

    public SlideImageModel(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getParameter() {
        return parameter;
    }

    public String getParameterUrl() {
        if (parameter.contains("|"))
            return parameter.split("\\|")[1];
        else
            return parameter;
    }

    public String getName() {
        if (parameter.contains("|"))
            return parameter.split("\\|")[0];
        else
            return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public int getImageRes() {
        return imageRes;
    }


}
