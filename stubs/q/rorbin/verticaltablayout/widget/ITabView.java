// Stand-in for VerticalTabLayout's ITabView (q.rorbin.verticaltablayout.widget): the look of one tab: its title
// (text, colours, sizes and background, selected and not), icon and badge.
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    class TabTitle {

        private final String content;
        private final int colorSelected;
        private final int colorNormal;
        private final int textSizeSelected;
        private final int textSizeNormal;
        private final int backgroundSelected;
        private final int backgroundNormal;

        private TabTitle(Builder builder) {
            content = builder.content;
            colorSelected = builder.colorSelected;
            colorNormal = builder.colorNormal;
            textSizeSelected = builder.textSizeSelected;
            textSizeNormal = builder.textSizeNormal;
            backgroundSelected = builder.backgroundSelected;
            backgroundNormal = builder.backgroundNormal;
        }

        public String getContent() {
            return content;
        }

        public int getColor(boolean selected) {
            return selected ? colorSelected : colorNormal;
        }

        /** Text size in sp. */
        public int getTextSize(boolean selected) {
            return selected ? textSizeSelected : textSizeNormal;
        }

        public int getBackground(boolean selected) {
            return selected ? backgroundSelected : backgroundNormal;
        }

        public static class Builder {

            private String content = "";
            private int colorSelected = 0xFFFF4081;
            private int colorNormal = 0xFF757575;
            private int textSizeSelected = 16;
            private int textSizeNormal = 16;
            private int backgroundSelected = 0x00000000;
            private int backgroundNormal = 0x00000000;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public Builder setTextSize(int textSizeSelected, int textSizeNormal) {
                this.textSizeSelected = textSizeSelected;
                this.textSizeNormal = textSizeNormal;
                return this;
            }

            /** Background colours of the tab, selected and not. */
            public Builder setTitleBackground(int backgroundSelected, int backgroundNormal) {
                this.backgroundSelected = backgroundSelected;
                this.backgroundNormal = backgroundNormal;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /**
     * These two are empty in this stub, with no fields or builder, unlike the library's TabIcon
     * and TabBadge, which carry a tab's icon drawables and its badge's contents.
     */
    class TabIcon {
    }

    class TabBadge {
    }
}
