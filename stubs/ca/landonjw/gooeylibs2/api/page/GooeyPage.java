// Stand-in for GooeyLibs' GooeyPage: a titled chest template.
package ca.landonjw.gooeylibs2.api.page;

import ca.landonjw.gooeylibs2.api.template.types.ChestTemplate;

public class GooeyPage {
    private final ChestTemplate template;
    private final String title;

    private GooeyPage(ChestTemplate template, String title) {
        this.template = template;
        this.title = title;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ChestTemplate getTemplate() {
        return template;
    }

    public String getTitle() {
        return title;
    }

    public static class Builder {
        private ChestTemplate template;
        private String title = "";

        public Builder template(ChestTemplate template) {
            this.template = template;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public GooeyPage build() {
            return new GooeyPage(template, title);
        }
    }
}
