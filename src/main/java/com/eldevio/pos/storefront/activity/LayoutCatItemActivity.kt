/*
 * Edits the chosen ids of one storefront section through a multiple-choice list. onCreate reads
 * the extras, seeds the chosen set from the section being edited, and then fills the choices: item
 * tags straight away from the business, or categories later from a query. showChoices binds the
 * list and restores the check marks from the chosen set, and the click listener keeps that set in
 * step with them. saveSection writes the ids back in list order.
 */
package com.eldevio.pos.storefront.activity

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import com.elnevia.cjbem.pos.R
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.storefront.HomePageConfig
import com.eldevio.pos.common.model.storefront.HomeScreenList
import com.eldevio.pos.common.model.storefront.SelectionCriteria
import com.eldevio.pos.common.singleton.StateValue
import com.synevik.library.pv

/**
 * Edits one home page section of the storefront: with type "category" a "categoryGroup" section
 * (the categories it shows), with type "product" a "products" section (the item tags whose items
 * it shows). The extra id names the section to edit; without it a new section is added. Like the
 * banner editor (LayoutActivity), saving changes StateValue.storeFront's home page and hands the
 * sections over in StateValue.layoutSize, which the layout page applies and offers to save.
 */
class LayoutCatItemActivity : pv() {

    /**
     * Any value other than "product", in any letter case, edits categories.
     */
    private var type: String = "category"
    private var sectionId: String? = null

    /** The ids the list can choose from (category ids or tags) and the names it shows. */
    private val choiceIds = ArrayList<String>()
    private val choiceNames = ArrayList<String>()
    /**
     * Holds ids, not positions, so the saved selection can be seeded before any choices exist. Ids
     * missing from the choices stay here but are dropped by chosenInOrder.
     */
    private val chosen = HashSet<String>()

    private lateinit var listView: ListView
    private lateinit var titleText: EditText
    private lateinit var emptyText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layout_cat_item)
        type = intent.getStringExtra("type") ?: "category"
        sectionId = intent.getStringExtra("id")

        listView = findViewById(R.id.lci_list)
        titleText = findViewById(R.id.lci_title)
        emptyText = findViewById(R.id.lci_empty)
        findViewById<TextView>(R.id.lci_heading).setText(
            if (isProducts()) R.string.lci_products else R.string.lci_categories
        )
        findViewById<View>(R.id.lci_back).setOnClickListener { finish() }
        findViewById<View>(R.id.lci_save).setOnClickListener { saveSection() }
        // Positions map to ids through choiceIds, so choiceIds and choiceNames must stay aligned
        // index for index.
        listView.setOnItemClickListener { _, _, position, _ ->
            if (listView.isItemChecked(position)) chosen.add(choiceIds[position])
            else chosen.remove(choiceIds[position])
        }

        val section = findSection()
        if (section != null) {
            titleText.setText(section.title)
            if (isProducts()) {
                // Seeding happens before showChoices runs, so its setItemChecked calls show the
                // saved selection.
                section.selectionCriteria?.tags?.let { chosen.addAll(it) }
            } else {
                section.categoryIds?.let { chosen.addAll(it) }
            }
        }

        if (isProducts()) {
            val tags = StateValue.businessValue?.itemTags
            if (tags != null) {
                for (tag in tags) {
                    choiceIds.add(tag)
                    choiceNames.add(tag)
                }
            }
            showChoices(R.string.lci_no_tags)
        } else {
            // Category choices arrive asynchronously, ordered by their "position" field. Until the
            // success listener runs, the list is empty and no empty message shows. A failed query
            // leaves it that way.
            Reff.getBusinessCategory(LocalSave.getSelectedBusinessId(this))
                .orderBy("position")
                .get()
                .addOnSuccessListener { documents ->
                    choiceIds.clear()
                    choiceNames.clear()
                    for (document in documents.documents) {
                        choiceIds.add(document.id)
                        // A category without a name shows its document id.
                        choiceNames.add(document.getString("name") ?: document.id)
                    }
                    showChoices(R.string.lci_no_categories)
                }
        }
    }

    private fun isProducts(): Boolean = type.equals("product", true)

    private fun findSection(): HomeScreenList? {
        val id = sectionId ?: return null
        val sections = StateValue.storeFront?.homePageConfig?.data ?: return null
        // Ids match regardless of case. With duplicate ids, the first section wins.
        return sections.firstOrNull { id.equals(it.id, true) }
    }

    private fun showChoices(emptyMessage: Int) {
        // A new adapter starts unchecked, so every row's check state is set again from chosen.
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, choiceNames)
        for (i in choiceIds.indices) {
            listView.setItemChecked(i, chosen.contains(choiceIds[i]))
        }
        if (choiceIds.isEmpty()) {
            emptyText.setText(emptyMessage)
            emptyText.visibility = View.VISIBLE
        } else {
            emptyText.visibility = View.GONE
        }
    }

    /** The chosen ids in the order the list shows them. */
    private fun chosenInOrder(): ArrayList<String> {
        val ids = ArrayList<String>()
        for (id in choiceIds) {
            if (chosen.contains(id)) ids.add(id)
        }
        return ids
    }

    fun saveSection() {
        // Without a store front, the activity closes and nothing is saved.
        val storeFront = StateValue.storeFront ?: return finish()
        val ids = chosenInOrder()
        // An empty choice blocks saving. The toast shows and the activity stays open.
        if (ids.isEmpty()) {
            Toast.makeText(this, R.string.lci_choose_one, Toast.LENGTH_SHORT).show()
            return
        }
        if (storeFront.homePageConfig == null) {
            storeFront.homePageConfig = HomePageConfig()
        }
        if (storeFront.homePageConfig.data == null) {
            storeFront.homePageConfig.data = ArrayList()
        }
        // When the id extra names no existing section, the new section gets an id from
        // Reff.getTemp() instead of that extra.
        var section = findSection()
        if (section == null) {
            section = HomeScreenList()
            section.id = Reff.getTemp()
            storeFront.homePageConfig.data.add(section)
        }
        section.title = titleText.text.toString().trim()
        if (isProducts()) {
            section.type = "products"
            // The existing criteria object is reused, so only its tags change.
            val criteria = section.selectionCriteria ?: SelectionCriteria()
            criteria.tags = ids
            section.selectionCriteria = criteria
        } else {
            section.type = "categoryGroup"
            section.categoryIds = ids
        }
        // The whole section list goes to layoutSize, not just the edited section.
        StateValue.layoutSize = storeFront.homePageConfig.data
        finish()
    }
}
