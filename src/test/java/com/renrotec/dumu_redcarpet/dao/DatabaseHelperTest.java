/*
 * Checks DatabaseHelper on the Robolectric test application: the store starts empty, updateModel
 * replaces the hair type of the look saved under the same name, and removeModel deletes by name
 * and leaves the other look in place.
 */
package com.renrotec.dumu_redcarpet.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrotec.dumu_redcarpet.models.Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private static Model model(String name, int hair) {
        Model model = new Model();
        model.setModelName(name);
        model.setHairType(hair);
        return model;
    }

    @Test
    public void looksAreAddedUpdatedAndRemovedByName() {
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertTrue(database.getAllModels().isEmpty());

        database.addModel(model("Gala", 2));
        database.addModel(model("Premiere", 5));
        database.updateModel(model("Gala", 7));
        // The indexes assume getAllModels returns looks in the order they were added, so Gala,
        // added first, sits at 0 and has hair 7 after the update, not 2.
        assertEquals(7, database.getAllModels().get(0).getHairType());
        assertEquals(5, database.getAllModels().get(1).getHairType());

        database.removeModel("Gala");
        assertEquals(1, database.getAllModels().size());
        assertEquals("Premiere", database.getAllModels().get(0).getModelName());
    }
}
