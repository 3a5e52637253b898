package ir.talrolor.ostaadapp.model;

import java.util.ArrayList;

/**
 * A slide group of the home configuration with its images. slideposition holds
 * "position:parameter" of the group's placement, or null when the placement is unknown.
 */
public class SlideItem {
    private String id;
    private String name;
    private String lang;
    private String slideposition;
    private final ArrayList<SlideImageModel> slides = new ArrayList<>();

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getSlideposition() {
        return slideposition;
    }

    public void setSlideposition(String slideposition) {
        this.slideposition = slideposition;
    }

    public ArrayList<SlideImageModel> getSlides() {
        return slides;
    }

    public void addSlides(SlideImageModel slide) {
        slides.add(slide);
    }
}
