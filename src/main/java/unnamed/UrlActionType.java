package unnamed;

/** Kinds of link that a page of the app can hold. */
public enum UrlActionType {
    ACTION, ACTIONGROUP, ACTIONITEMS, LINK
}
