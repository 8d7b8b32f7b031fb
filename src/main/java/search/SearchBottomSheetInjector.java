package search;

import pt.bravitra.app.presentation.common.search.SearchBottomSheetActivity;

public interface SearchBottomSheetInjector {
    void inject(SearchBottomSheetActivity activity);
}
