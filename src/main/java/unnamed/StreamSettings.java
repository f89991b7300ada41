package unnamed;

/**
 * The stream overlays' widget under the name SettingsUpdater reads it (kinds 8 to 12 edit its
 * subtitle, platform, goal, corner and style): OverlayWidget implements it. copy is the data
 * class's copy with a default mask: each value from position on has a bit (position 2, theme 3,
 * visible 4, text 5, subtitle 6, platform 7, goal 8; bits 0 and 1 are the id and the type, which
 * this copy keeps), and a set bit keeps the widget's own value.
 */
public interface StreamSettings {
    static StreamSettings copy(StreamSettings value, String position, String theme, boolean visible, String text, String subtitle,
                               String platform, Integer goal, int mask) {
        OverlayWidget widget = (OverlayWidget) value;
        return widget.copy(widget.id, widget.type,
                (mask & 0x4) != 0 ? widget.position : position,
                (mask & 0x8) != 0 ? widget.theme : theme,
                (mask & 0x10) != 0 ? widget.visible : visible,
                (mask & 0x20) != 0 ? widget.text : text,
                (mask & 0x40) != 0 ? widget.subtitle : subtitle,
                (mask & 0x80) != 0 ? widget.platform : platform,
                (mask & 0x100) != 0 ? widget.goal : goal);
    }
}
