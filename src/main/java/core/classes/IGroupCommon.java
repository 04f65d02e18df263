package core.classes;

/**
 * Build steps of a group, run by its init().
 */
public interface IGroupCommon {
    void init();
    void initElements();
    void initEvents();
    void initData();
}
