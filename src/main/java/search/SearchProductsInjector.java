package search;

import pt.bravitra.app.presentation.common.search.SearchProductsActivity;

public interface SearchProductsInjector {
    void inject(SearchProductsActivity activity);
}
