/*
 * Search screen over the current batch. Each change to the text in the toolbar's SearchView is
 * pushed into the view model's searchQuery stream. The screen closes when resetSelection fires.
 * Leaving through Back or through the Up button first emits batchManager.updateSignal, so
 * subscribers to the batch manager are signalled either way.
 */
package com.valvonix.swipesimple.ui.current_batch.search

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.ui.BaseActivity

class CurrentBatchSearchActivity : BaseActivity() {

    lateinit var viewModel: CurrentBatchSearchViewModel

    /**
     * Back sends the batch manager's updateSignal before closing, the same signal the Up button sends in
     * onOptionsItemSelected.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.batchManager.updateSignal.onNext(Unit)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up emits the signal, then the superclass handles the navigation and supplies the return
        // value.
        if (item.itemId == android.R.id.home) viewModel.batchManager.updateSignal.onNext(Unit)

        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this activity's lifecycle and is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        setContentView(R.layout.activity_current_batch_search)

        // backPressedCallback reads viewModel only when Back is pressed, so setting it here,
        // before any press can happen, is enough.
        viewModel = initViewModel() as CurrentBatchSearchViewModel

        val toolBar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolBar)

        supportActionBar?.setDisplayShowTitleEnabled(false)
        enableHomeAsUp()

        viewModel.resetSelection.observe(this, Observer { finish() })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_current_batch_search, menu)

        val searchItem = menu?.findItem(R.id.action_search)

        // Expanding the action view at creation opens the search field at once instead of showing
        // only an icon.
        searchItem?.expandActionView()

        val searchView = searchItem?.actionView as SearchView

        // Turning off iconified-by-default keeps the field expanded and stops it collapsing back
        // to an icon.
        searchView.setIconifiedByDefault(false)

        // Configure search info and add any event listeners...
        val hint = ""

        searchView.queryHint = hint

        // Assumes current activity is the searchable activity
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null value is mapped to an empty string, so the stream always receives a
                // non-null String.
                val saveText = newText ?: ""

                viewModel.searchQuery.onNext(saveText)
                return false
            }

        })

        searchView.requestFocus()


        // Returning true makes the inflated menu show.
        return true
    }
}
